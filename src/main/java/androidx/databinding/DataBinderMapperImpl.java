package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's mapper, which brings in its libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.lejiaxueche.DataBinderMapperImpl());
  }
}
