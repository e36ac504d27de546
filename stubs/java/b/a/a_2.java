// Stands in for the runtime-permission helper's refusal listener (library not served; only the
// obfuscated name b.a.a_2 is known): told, instead of asking again, that the user refused these
// permissions before.
package b.a;

public interface a_2 {
    void a(a_3 result);

    /** The permissions the user refused before. */
    class a_3 {
        public final String[] permissions;

        public a_3(String[] permissions) {
            this.permissions = permissions;
        }
    }
}
