/*
 * Tests when NetworkInterstitial runs the action given to show(), for each InterstitialState mode,
 * with and without a shown ad. They also test how InterstitialHelperBase's audio receiver updates
 * the static currentItem and resumePending. The test sets those static fields before each check,
 * because their values otherwise carry over between calls.
 */
package com.ixlerel.dev19481.app698441;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void withNoAdTheActionRunsOnceAtShowWhateverTheState() {
        // Without an ad, show() returns false and runs the action at once in each of the four
        // modes; the host pause and destroy that follow must not run it again.
        int[] states = {InterstitialState.RUN_BEFORE_SHOW, InterstitialState.RUN_AFTER_SHOW,
                InterstitialState.RUN_ON_PAUSE, InterstitialState.RUN_ON_DESTROY};
        for (int state : states) {
            NetworkInterstitial interstitial = new NetworkInterstitial(state);
            final int[] runs = {0};
            assertFalse(interstitial.show(() -> runs[0]++));
            assertEquals(1, runs[0]);
            interstitial.onHostPause();
            interstitial.onHostDestroy();
            assertEquals(1, runs[0]);
        }
    }

    @Test
    public void withAShownAdTheActionWaitsForItsPauseOrDestroy() {
        // Each row is {mode, runs after pause, runs after destroy}: RUN_ON_PAUSE runs the action
        // at the pause, RUN_ON_DESTROY only at the destroy, and neither runs it twice.
        int[][] cases = {{InterstitialState.RUN_ON_PAUSE, 1, 1}, {InterstitialState.RUN_ON_DESTROY, 0, 1}};
        for (int[] c : cases) {
            // Overriding tryShow to return true makes show() take the ad-shown path with no
            // network involved.
            InterstitialHelperBase interstitial = new NetworkInterstitial(c[0]) {
                @Override
                protected boolean tryShow() {
                    return true;
                }
            };
            final int[] runs = {0};
            assertTrue(interstitial.show(() -> runs[0]++));
            assertEquals(0, runs[0]);
            interstitial.onHostPause();
            assertEquals(c[1], runs[0]);
            interstitial.onHostDestroy();
            assertEquals(c[2], runs[0]);
        }
    }

    /** The action and extra names are hidden (empty) in the code, so one extra holds the state. */
    private static Intent status(AudioService.State state) {
        return new Intent("").putExtra("", state.name());
    }

    @Test
    public void theReceiverRecordsTheItemOfTheFirstPauseOnlyWhileAResumeIsPending() {
        InterstitialHelperBase.AudioServiceReceiver receiver = new InterstitialHelperBase.AudioServiceReceiver();
        AudioItem before = new AudioItem();
        InterstitialHelperBase.currentItem = before;
        // With no resume pending, a Paused status leaves currentItem as it was.
        InterstitialHelperBase.resumePending = false;
        receiver.onReceive(RuntimeEnvironment.getApplication(), status(AudioService.State.Paused));
        assertSame(before, InterstitialHelperBase.currentItem);

        InterstitialHelperBase.resumePending = true;
        // A Playing status leaves it too, even while a resume is pending.
        receiver.onReceive(RuntimeEnvironment.getApplication(), status(AudioService.State.Playing));
        assertSame(before, InterstitialHelperBase.currentItem);
        receiver.onReceive(RuntimeEnvironment.getApplication(), status(AudioService.State.Paused));
        // the extra under the empty name is the state, not an item
        assertNull(InterstitialHelperBase.currentItem);
        // The flag is cleared, so only the first pause after it was set is recorded.
        assertFalse(InterstitialHelperBase.resumePending);
    }
}
