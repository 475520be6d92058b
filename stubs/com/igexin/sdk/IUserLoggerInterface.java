// Stand-in for Getui push (com.igexin.sdk): receives the push SDK's log lines.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
