/*
 * Wraps a non-null server payload as a DataResult; two instances are equal exactly when their
 * payloads are equal.
 */
package app.ui

class ServerDataState(val data: DataPayload) : DataResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerDataState) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "DataFromServer(data=$data)"
    }
}
