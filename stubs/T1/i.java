package T1;

/** Image loading stand-in: transcodes a bitmap resource. */
public interface i extends P1.a_2 {
}
