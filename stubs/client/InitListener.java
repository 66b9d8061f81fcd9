package client;

/**
 * Stand-in for the ads SDK's initialisation listener: called once initialisation is done.
 */
public interface InitListener {
    void onInitializationComplete();
}
