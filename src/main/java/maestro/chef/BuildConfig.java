package maestro.chef;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
