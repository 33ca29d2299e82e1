package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates by this name. It hands every lookup to the app's own
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elvelio.recording.DataBinderMapperImpl());
    }
}
