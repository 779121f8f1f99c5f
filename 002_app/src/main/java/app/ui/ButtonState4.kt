package app.ui

// Holds no values: all instances are equal and print empty fields.
class ButtonState4 {
    /**
     * Any two ButtonState4 instances compare equal, because the class holds no fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ButtonState4) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "State(componentKey=null, template=null, config=null, version=0)"
    }
}
