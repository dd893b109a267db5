package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Writes the fields of one object. add and inline return this same writer so calls can be chained,
 * while nested returns a writer for the child object.
 */
public interface StructuredWriter {

  /**
   * Adds a field with the specified name and value to the object.
   *
   * @param name The name of the field.
   * @param value The value of the field.
   * @return This instance.
   */
  @NonNull
  @Deprecated
  StructuredWriter add(@NonNull String name, @Nullable Object value) throws IOException;

  /**
   * Adds a field with the specified name and 64-bit signed integer value to the object.
   *
   * @param name The name of the field.
   * @param value The value of the field.
   * @return This instance.
   */
  @NonNull
  @Deprecated
  StructuredWriter add(@NonNull String name, long value) throws IOException;

  /**
   * Adds a field with the specified name and 32-bit signed integer value to the object.
   *
   * @param name The name of the field.
   * @param value The value of the field.
   * @return This instance.
   */
  @NonNull
  @Deprecated
  StructuredWriter add(@NonNull String name, int value) throws IOException;

  /**
   * Adds a field with the specified name and double-precision floating point value to the object.
   *
   * @param name The name of the field.
   * @param value The value of the field.
   * @return This instance.
   */
  @NonNull
  @Deprecated
  StructuredWriter add(@NonNull String name, double value) throws IOException;

  /**
   * Adds a field with the specified name and boolean value to the object.
   *
   * @param name The name of the field.
   * @param value The value of the field.
   * @return This instance.
   */
  @NonNull
  @Deprecated
  StructuredWriter add(@NonNull String name, boolean value) throws IOException;

  /**
   * Begins a new nested object within this one.
   *
   * @param name The name of the field.
   * @return A {@link StructuredWriter} that can be used to populate the nested object.
   */
  @NonNull
  StructuredWriter nested(@NonNull String name) throws IOException;

  /**
   * Begins a new nested object with the given field name.
   *
   * @param name The name of the object.
   * @return A {@link StructuredWriter} that can be used to populate the value.
   */
  @NonNull
  StructuredWriter nested(@NonNull FieldName name) throws IOException;

  /**
   * Inserts an object using in-line encoding.
   *
   * @param value The in-line-encoded value to use.
   * @return This instance.
   */
  @NonNull
  StructuredWriter inline(@Nullable Object value) throws IOException;

  /**
   * Adds a field with the specified name and value to the object.
   *
   * @param name The name of the field.
   * @param value The value of the field.
   * @return This instance.
   */
  @NonNull
  StructuredWriter add(@NonNull FieldName name, @Nullable Object value) throws IOException;

  /**
   * Adds a field with the specified name and 64-bit signed integer value to the object.
   *
   * @param name The name of the field.
   * @param value The value of the field.
   * @return This instance.
   */
  @NonNull
  StructuredWriter add(@NonNull FieldName name, long value) throws IOException;

  /**
   * Adds a field with the specified name and 32-bit signed integer value to the object.
   *
   * @param name The name of the field.
   * @param value The value of the field.
   * @return This instance.
   */
  @NonNull
  StructuredWriter add(@NonNull FieldName name, int value) throws IOException;

  /**
   * Adds a field with the specified name and double-precision floating point value to the object.
   *
   * @param name The name of the field.
   * @param value The value of the field.
   * @return This instance.
   */
  @NonNull
  StructuredWriter add(@NonNull FieldName name, double value) throws IOException;

  /**
   * Adds a field with the specified name and single-precision floating point value to the object.
   *
   * @param name The name of the field.
   * @param value The value of the field.
   * @return This instance.
   */
  @NonNull
  StructuredWriter add(@NonNull FieldName name, float value) throws IOException;

  /**
   * Adds a field with the specified name and boolean value to the object.
   *
   * @param name The name of the field.
   * @param value The value of the field.
   * @return This instance.
   */
  @NonNull
  StructuredWriter add(@NonNull FieldName name, boolean value) throws IOException;
}
