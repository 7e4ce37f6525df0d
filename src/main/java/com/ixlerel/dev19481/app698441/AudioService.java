package com.ixlerel.dev19481.app698441;

/** The audio player's states, as its status broadcasts name them. */
public class AudioService {

    public enum State {
        Playing,
        Paused,
        Preparing,
        Stopped
    }
}
