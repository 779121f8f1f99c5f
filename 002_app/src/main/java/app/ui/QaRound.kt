/*
 * Holds one user with their answering users; allUsers returns that user first, followed by the
 * answers in order.
 */
package app.ui

data class QaRound(
    val user: User,
    val answers: List<User>
) {
    fun allUsers(): List<User> {
        val users = ArrayListFactory.newMutableList()
        users.add(user)
        users.addAll(answers)
        return ArrayListFactory.toImmutable(users)
    }
}
