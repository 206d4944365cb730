package Y1;

/** Image loading stand-in: a pooled object; e() gives its recycled-state flag. */
public interface b_2 {
    d_2 e();
}
