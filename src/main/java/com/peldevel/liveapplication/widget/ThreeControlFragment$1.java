package com.peldevel.liveapplication.widget;

class ThreeControlFragment$1 implements Runnable {
    final ThreeControlFragment this$0;

    ThreeControlFragment$1(ThreeControlFragment threecontrolfragment) {
        this$0 = threecontrolfragment;
    }

    /**
     * Closes the fragment's popup window through destoryWindow when this runnable is run.
     */
    public void run(){
        this$0.myPopWindow.destoryWindow();
    }
}
