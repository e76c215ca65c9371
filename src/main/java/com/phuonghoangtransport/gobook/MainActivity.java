/*
 * The entry activity: onCreate builds a ServiceController over this activity, and
 * getBackDispatcher exposes the dispatcher to whatever handles back presses.
 */
package com.phuonghoangtransport.gobook;

import android.app.Activity;
import android.os.Bundle;

import activity.BackDispatcher;
import activity.BackPressHost;
import app.services.ServiceController;

/**
 * The start: installs the splash screen; a back press finishes it.
 */
public class MainActivity extends Activity implements BackPressHost
{
    /**
     * Built with the instance, so it is ready before onCreate, and the getter always returns this
     * same dispatcher.
     */
    public final BackDispatcher backDispatcher = new BackDispatcher(this::finish);
    /**
     * Null until onCreate runs.
     */
    public ServiceController splashScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashScreen = new ServiceController(this);
    }

    @Override
    public BackDispatcher getBackDispatcher() {
        return backDispatcher;
    }
}
