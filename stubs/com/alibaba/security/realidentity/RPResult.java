// Stand-in for Alibaba Cloud real-person verification (com.alibaba.security.realidentity): the verification outcome.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
}
