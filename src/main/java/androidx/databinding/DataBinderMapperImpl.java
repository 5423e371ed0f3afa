package androidx.databinding;

// Merged mapper that DataBindingUtil instantiates by name; it serves this app's data binding layouts.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welvavik.pressure.bp.DataBinderMapperImpl());
    }
}
