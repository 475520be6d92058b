package com.peldevel.liveapplication.GetDataBean;

/**
 * Held by MyApplication; no member is read.
 */
public class ApplicationBean {
}
