// Stand-in for azhon AppUpdate's OnButtonClickListener (io.github.azhon:appupdate), which is not
// served by the Maven registry here. Called with the id of the update dialog button pressed.
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    int UPDATE = 0;
    int CANCEL = 1;

    void onButtonClick(int id);
}
