package c.b.b.b.a;

/** Stand-in for the ad SDK's ad listener: e() runs when the ad has loaded. */
public abstract class c_2 {
    /**
     * This callback is abstract here, so every listener must implement it; the SDK's listener
     * gives each callback an empty default body.
     */
    public abstract void e();
}
