package R;

/** The node provider used from API 26. */
public final class k_2 extends j_2 {
    public k_2(CallbackDispatcher dispatcher) {
        super(dispatcher);
    }
}
