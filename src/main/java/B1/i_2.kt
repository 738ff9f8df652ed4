package B1

class i_2 {
    @JvmField
    var o: Int = 0
}
