/*
 * Sets up process-wide helpers before any screen opens: toasts and the router get the application,
 * the contact database opens, and requests get the server url.
 */
package com.norraria.im.chat;

import android.app.Application;

import com.norraria.imsdk.contact.db.ContactDaoManager;

import unnamed.*;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.setApplication(this);
        ActivityRouter.setContext(this);
        ContactDaoManager.init(this);
        HttpRequest.setServer(getString(R.string.server_url));
    }
}
