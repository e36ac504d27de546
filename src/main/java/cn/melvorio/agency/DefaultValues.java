/*
 * Holds one shared integer constant, a zero default, for other code to reference.
 */
package cn.melvorio.agency;

public class DefaultValues {
    public static final int DEFAULT_ZERO = 0;
}
