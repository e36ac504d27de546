// Stands in for the runtime-permission helper's result callback (library not served; only the
// obfuscated name b.a.i is known): told whether every asked permission was granted.
package b.a;

public interface i {
    void a(boolean granted);
}
