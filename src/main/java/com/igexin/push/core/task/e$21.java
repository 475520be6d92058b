/*
 * A d subclass that holds a flag and a string; its a_() calls e.a() first, then passes d_3, a code
 * chosen by the flag, and the converted string on to e.a.
 */
package com.igexin.push.core.task;

import com.igexin.push.a.d;

public final class e$21 extends d {
  final e this$0;
  final boolean val$a;
  final String val$b;

  public e$21(final e outer, final boolean flag, final String data) {
    super();
    this.this$0 = outer;
    this.val$a = flag;
    this.val$b = data;
  }

  @Override
  public final void a_() throws Exception {
    e.a();
    // A true flag selects 50 and a false flag selects 49.
    e.a(d_3, val$a ? 50 : 49, e.access$11000(val$b));
  }
}
