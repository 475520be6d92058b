package com.peldevel.liveapplication.Service.view;

/** 视图的接口 */
public interface View {

}
