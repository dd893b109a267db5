/*
 * Keeps one lazily created AppHolder that hands context and picture-selector engine lookups to
 * whichever IApp was last given to setApp; until one is set, both lookups return null.
 */
package app.util;

import android.content.Context;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.engine.PictureSelectorEngine;

/**
 * Process-wide holder that forwards to an IApp set through setApp.
 */
public class AppHolder implements IApp {
	private IApp app;
	
	private static AppHolder mInstance;
	
	private AppHolder() {}
	
	/**
	 * Get current instance.
	 */
	public static AppHolder getInstance() {
		// Checked again inside the lock so that two threads passing the first check together
		// create only one instance.
		if (mInstance == null) {
			synchronized (AppHolder.class) {
				if (mInstance == null) {
					mInstance = new AppHolder();
				}
			}
		}
		return mInstance;
	}
	
	public void setApp(IApp app) {
		this.app = app;
	}
	
	public IApp getApp() {
		return app;
	}
	
	@Override
	public Context getAppContext() {
		return app == null ? null : app.getAppContext();
	}
	
	@Override
	public PictureSelectorEngine getPictureSelectorEngine() {
		return app == null ? null : app.getPictureSelectorEngine();
	}
}
