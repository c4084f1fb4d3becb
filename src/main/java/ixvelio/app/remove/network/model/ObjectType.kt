/*
 * Lists the two object kinds a detection result can carry.
 */
package ixvelio.app.remove.network.model

/**
 * Object types the detection endpoints send in "object_type"; compared by name.
 */
enum class ObjectType {
    person,
    other
}
