/*
 * Three small Room tables: tags and countries keyed by server id, and channel groups. Room
 * generates a group's id when it is inserted with a null id.
 */
package tv.melnolia.common.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tag")
data class Tag(@PrimaryKey var id: Long = 0L, var name: String = "")

@Entity(tableName = "country")
data class Country(@PrimaryKey var id: Long = 0L, var name: String = "")

@Entity(tableName = "group_ch")
data class GroupCh(@PrimaryKey(autoGenerate = true) var id: Long? = null, var name: String = "", var position: Int = 0)
