package androidx.fragment.app

typealias v_2 = Fragment
