// Stand-in for the NodeMedia player (cn.nodemedia): receives the player's event codes.
package cn.nodemedia;

public interface NodePlayerDelegate {
    void onEventCallback(NodePlayer player, int event, String msg);
}
