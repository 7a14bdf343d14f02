package com.almefen.screen.lock.actions.social.apps.handler.pstr;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
