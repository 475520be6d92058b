/*
 * Connects PlayActivity's view fields to its layout. The constructor finds each required view in
 * source by id, checks it against the expected class and assigns it to the target's field. unbind
 * later sets all eight of those fields back to null. The binding holds the target only between
 * these two calls, so unbind can succeed only once.
 */
package com.peldevel.liveapplication.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.nodemedia.NodePlayerView;

import com.peldevel.liveapplication.R;

public class PlayActivity_ViewBinding<T extends PlayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.zhiboHead = Utils.findRequiredViewAsType(source, R.id.zhiboHead, "field 'zhiboHead'", ImageView.class);
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'headRecyclerView'", RecyclerView.class);
    target.ChatRecyclerView = Utils.findRequiredViewAsType(source, R.id.ChatRecyclerView, "field 'ChatRecyclerView'", RecyclerView.class);
    target.PKImg = Utils.findRequiredViewAsType(source, R.id.PKImg, "field 'PKImg'", ImageView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.shareImg, "field 'shareImg'", ImageView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    // The field playSurfaceView is filled from the view with id VideoView, so renaming either side
    // means keeping this id and the NodePlayerView type in step.
    target.playSurfaceView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'playSurfaceView'", NodePlayerView.class);
    target.chatText = Utils.findRequiredViewAsType(source, R.id.chatText, "field 'chatText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zhiboHead = null;
    target.headRecyclerView = null;
    target.ChatRecyclerView = null;
    target.PKImg = null;
    target.shareImg = null;
    target.closeImg = null;
    target.playSurfaceView = null;
    target.chatText = null;

    this.target = null;
  }
}
