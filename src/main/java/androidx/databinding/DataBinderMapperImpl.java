package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up by this name; Gradle would generate it. It reaches the app's
 * own mapper, com.ixtavan.skill.prodigy.DataBinderMapperImpl, and through it the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixtavan.skill.prodigy.DataBinderMapperImpl());
    }
}
