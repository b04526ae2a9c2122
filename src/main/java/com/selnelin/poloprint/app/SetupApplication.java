/*
 * Sets up process-wide state when the application starts. onCreate stores the application as a
 * static Context, enables Timber debug logging, initialises the image loader with its default
 * configuration and then builds the single AppComponent. Static helpers then give that context and
 * the default SharedPreferences to code that has no Context of its own.
 */
package com.selnelin.poloprint.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.selnelin.poloprint.model.StateEnumModel;

import timber.log.Timber;

/**
 * Holds the app component and the app-wide context and settings.
 */
public class SetupApplication extends Application {

    public static StateEnumModel printerState;

    private static Context sContext;

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned before the component is built; getContext returns null until onCreate
        // has run.
        sContext = this;
        Timber.plant(new Timber.DebugTree());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        mAppComponent = new AppComponent(this);
    }

    public static SetupApplication get(Context context) {
        // The cast throws ClassCastException if the application object is not a SetupApplication.
        return (SetupApplication) context.getApplicationContext();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The app's settings; "ip" holds the active printer's address.
     */
    public static SharedPreferences getSharePre() {
        // These are the same default preferences that PrinterDataRepository reads for "ip", "port"
        // and "api_key".
        return PreferenceManager.getDefaultSharedPreferences(sContext);
    }
}
