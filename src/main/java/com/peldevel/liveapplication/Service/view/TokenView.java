/*
 * View callbacks for a result: success carries an object, failure a message.
 */
package com.peldevel.liveapplication.Service.view;

public interface TokenView extends View {
    void onSuccess(Object mObject);
    void onError(String mMsg);
}
