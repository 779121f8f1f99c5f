/*
 * Holds one NoopEffectRepository, created lazily on first access to effectRepository.
 */
package app.ui

object GameChallengeConfigs {

    val effectRepository: Lazy<NoopEffectRepository> = lazy { NoopEffectRepository() }
}
