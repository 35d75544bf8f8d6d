// Stand-in for Create Big Cannons: its configs.
package rbasamoyai.createbigcannons.config;

public final class CBCConfigs {
    private static final Server SERVER = new Server();

    private CBCConfigs() {}

    public static Server server() {
        return SERVER;
    }

    public static class Server {
        public final CBCCfgMunitions munitions = new CBCCfgMunitions();
    }
}
