package com.almefen.screen.lock.actions.social.apps.handler.pstr;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.almefen.screen.lock.actions.social.apps.handler.pstr.permission.C2D_MESSAGE";
    }
}
