/*
 * Two checks for a model: sameAs for identity, contentSameAs for full equality.
 */
package tv.melnolia.common.model.base

interface ComparableModel<T> {
    fun sameAs(other: T): Boolean
    fun contentSameAs(other: T): Boolean
}
