// Stand-in for the ad SDK's ad request (h4.e_2) and its builder (e_2.a_2). A blank ad needs no
// request settings.
package h4;

public final class e_2 {

    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
