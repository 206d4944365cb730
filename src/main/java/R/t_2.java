package R;

/** Listener asked to reload its content. */
public interface t_2 {
    void refresh();
}
