package app.ui

// 保留输入，并将输入与输出一并交给 block 处理
fun <I, O, R> mapWithInput(transform: Transform<I, O>, block: (I, O) -> R) =
    MapTransform(KeepInputTransform(transform)) { (input, output): Pair<I, O> -> block(input, output) }
