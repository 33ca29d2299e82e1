package app.glide;

/**
 * 该Class已经过时.
 */
@Deprecated
public interface LegacyGlideModule extends ComponentModule, OptionsModule {
}
