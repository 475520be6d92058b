package com.peldevel.liveapplication.GetDataBean;

/**
 * The app reads none of this response's fields: it parses it and passes the object on.
 */
public class getOneToOneResultBean {
}
