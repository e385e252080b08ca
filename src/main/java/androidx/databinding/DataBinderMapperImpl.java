package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name; the Android build normally generates
 * it. It adds the app module's mapper, which brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Created by name through reflection, so renaming or moving this class breaks the lookup.
   */
  DataBinderMapperImpl() {
    addMapper(new com.pridador.smartkeyboard.DataBinderMapperImpl());
  }
}
