package r1;

/**
 * Stand-in for the ads SDK's initialisation listener: a() is called once initialisation is done.
 */
public interface c_2 {
    void a();
}
