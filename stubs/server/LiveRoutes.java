// Part of the backend stand-in (see BackendServer).
package server;

/** Routes of the backend stand-in. */
class LiveRoutes {
    static void register(BackendServer server) {
    }
}
