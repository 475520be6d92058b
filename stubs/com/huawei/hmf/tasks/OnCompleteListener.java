// Stand-in for Huawei HMS tasks (com.huawei.hmf.tasks): told when a task has finished.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
