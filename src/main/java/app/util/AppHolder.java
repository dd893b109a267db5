package app.util;

import android.content.Context;

/**
 * Process-wide holder that forwards to an AppProvider set through setApp.
 */
public class AppHolder implements AppProvider {
	private AppProvider app;
	
	private static AppHolder mInstance;
	
	private AppHolder() {}
	
	/**
	 * Get current instance.
	 */
	public static AppHolder getInstance() {
		if (mInstance == null) {
			synchronized (AppHolder.class) {
				if (mInstance == null) {
					mInstance = new AppHolder();
				}
			}
		}
		return mInstance;
	}
	
	public void setApp(AppProvider app) {
		this.app = app;
	}
	
	public AppProvider getApp() {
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
