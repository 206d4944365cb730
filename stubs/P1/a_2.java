package P1;

/** Image loading stand-in: turns one resource into another, e.g. a bitmap into PNG bytes. */
public interface a_2 {
    D1.C_2 o(D1.C_2 resource, B1.i options);
}
